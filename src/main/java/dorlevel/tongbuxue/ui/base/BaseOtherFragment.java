/*
 * Turns the framework's visibility hint and view creation into two hooks for subclasses: a
 * one-time first-visible callback and a visible/hidden change callback. onCreate and onDestroy
 * reset all state through initVariable. onViewCreated records the root view and fires the hooks if
 * the fragment is already marked visible. setUserVisibleHint fires them later, once the view
 * exists, and the visible flag makes sure a hidden callback only follows a shown one.
 */
package dorlevel.tongbuxue.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseOtherFragment extends BaseFragment {

    /**
     * 是否对用户可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否重用加载的view
     */
    private boolean isReuseView;
    /**
     * 是否是第一次切换到前台可见状态
     */
    private boolean isFirstVisible;
    /**
     * 实现类根布局
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /**
     * 方法描述：记录根布局，若此时对用户可见则回调可见状态
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view delivered after a reset is stored; later calls keep the earlier view
        // until onDestroy clears it.
        if (this.rootView == null) {
            this.rootView = view;
            // Covers a hint that arrived before the view existed, since setUserVisibleHint ignores
            // hints while rootView is null.
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }

        }
        // With reuse on, the parent receives the stored root view, which differs from view only
        // when a new view is created without an onDestroy in between.
        super.onViewCreated(isReuseView ? this.rootView : view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    /**
     * 当前Fragment可见状态发生变化时会回调该方法
     * 如果当前Fragment是第一次从不可见变为可见的状态，onFragmentVisibleChange(true)之前调用{@link #onFragmentFirstVisible()}
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before view creation are dropped here and picked up again in
        // onViewCreated through getUserVisibleHint.
        if (rootView == null) {
            return;
        }
        // The first-visible hook runs before the change hook, so subclasses can set things up
        // before reacting to visibility.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 方法描述：初始化变量;
     */
    private void initVariable() {
        // Resetting to true lets the first-visible hook fire again after the fragment is destroyed
        // and recreated.
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * 设置Fragment切换是否重用加载的view
     */
    protected void reuseView(boolean isReuse) {
        this.isReuseView = isReuse;

    }

    /**
     * Fragment可见状态
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * Fragment第一次对用户可见调用
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 当Fragment对用户的可见性发生了改变的时候就会回调此方法
     * 1、当Fragment第一次对用户可见的时候，只会回调onFragmentVisibleChange(true)，而不会回调onFragmentVisibleChange(false)
     * 2、其他时候：参数true和false变化表示Fragment对用户可见性发生了改变
     *
     * @param isVisible true  不可见 -> 可见
     *                  false 可见  -> 不可见
     */

    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
