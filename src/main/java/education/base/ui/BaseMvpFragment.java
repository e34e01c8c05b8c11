/*
 * Base fragment that creates a presenter for each view and ties its lifetime to that view:
 * attached in onCreateView, detached in onDestroyView. Subclasses must assign presenter inside
 * createPresenter, because attachView is called on it straight afterwards.
 */
package education.base.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renvenia.common.base.BaseView;
import com.renvenia.common.utils.Preferences;
import com.renvenia.common.utils.ToastUtils;
import com.renvenia.library.base.BaseMvpPresenter;

/**
 * A screen with its presenter: inflates getLayoutId, binds the @BindView fields, then runs
 * initView and initListener, and initData once the activity is created.
 */
public abstract class BaseMvpFragment<P extends BaseMvpPresenter> extends Fragment implements BaseView, View.OnClickListener {
    public P presenter;
    public Context context;
    public View rootView;
    public Preferences preferences;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void createPresenter();

    public abstract void toLogin();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is set only here, so it is null until the view is first created.
        context = getActivity();
        preferences = new Preferences(context);
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so the subclass finds its @BindView fields filled.
        ButterKnife.bind(this, rootView);
        createPresenter();
        presenter.attachView(this);
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after initView and initListener, once the host activity's onCreate has
        // finished.
        initData();
    }

    public void initData() {
    }

    public void showMessage(String message) {
        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching disposes the presenter's subscriptions, so no answer reaches a destroyed view.
        presenter.detachView();
    }
}
