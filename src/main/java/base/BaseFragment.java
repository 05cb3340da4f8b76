package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import binding.BaseBinding;

public abstract class BaseFragment extends Fragment {
    public boolean created;

    public boolean resumed;

    public boolean visible;

    public abstract BaseBinding onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void initSettingViews();

    public abstract void bindClickListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSettingViews();
        bindClickListeners();
        created = true;
    }
}
