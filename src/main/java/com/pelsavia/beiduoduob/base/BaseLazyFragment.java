package com.pelsavia.beiduoduob.base;

/**
 * Base of the pager pages: inflated and bound as BaseFragment, but runs lazyLoad() once per view,
 * the first time the view exists while the page is visible to the user (ViewPager adapters report
 * that through setUserVisibleHint). A page whose view is destroyed and rebuilt loads again.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    protected final void initData() {
        isPrepared = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Loads the page; the views are bound when it runs.
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }
}
