// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package k4;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, RefreshFinish, LoadFinish;

    public boolean dragging;
    public boolean opening;
    public boolean finishing;
}
