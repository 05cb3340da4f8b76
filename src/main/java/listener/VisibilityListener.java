package listener;

public interface VisibilityListener {
    void onHiddenChanged(boolean hidden);
}
