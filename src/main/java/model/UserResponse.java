/*
 * Holds the account server's reply as Gson reads it: a result code, a server time string and a
 * nested Data whose UserInfo carries the profile. Fields are filled by reflection (UserManager
 * uses Gson), so they have no setters and a missing JSON field stays null or 0.
 */
package model;

public class UserResponse {
    private int code;

    private String serverTime;

    private Data data;

    public int getCode() {
        return code;
    }

    public String getServerTime() {
        return serverTime;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfo info;

        public UserInfo getInfo() {
            return info;
        }

        public static class UserInfo {
            private String nickName;

            private String avatar;

            private long registerTime;

            /**
             * Counted in seconds since the epoch: UserUtils.formatVipEnd multiplies it by 1000
             * before formatting it as a date.
             */
            private long vipEndTime;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            public long getVipEndTime() {
                return vipEndTime;
            }
        }
    }
}
