/*
 * onInterceptTouchEvent watches each gesture and starts a drag only when the finger has moved past
 * the touch slop in an allowed direction and the wrapped view is already at that edge; from then
 * on onTouchEvent turns the pull distance into the height of the header or footer and into a
 * state. setState is the one place that changes state and resizes the loading layout, choosing
 * header or footer by currentMode. Listeners are called once on release past the threshold, and
 * the layout stays at threshold height until onRefreshComplete.
 */
package pro.cn.com.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pro.cn.com.common.R;
import pro.cn.com.common.databinding.PullToRefreshHeaderVerticalBinding;

/**
 * 下拉/上拉刷新容器: wraps the view made by createRefreshableView between a header and a footer
 * loading layout. A pull past the threshold and a release starts refreshing and calls the listener;
 * onRefreshComplete() hides the loading layout again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * REFRESHING keeps the loading layout at threshold height; the other states set its height to
     * the pulled distance, and RESET to 0.
     */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Used only when no OnRefreshListener is set; which method runs depends on the drag direction.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Divisor applied to the finger distance when friction is on for the drag direction: 240 px of
     * finger movement gives a 120 px layout.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final PullToRefreshHeaderVerticalBinding header;
    private final PullToRefreshHeaderVerticalBinding footer;
    private final int touchSlop;
    /**
     * Sixty density-independent pixels in px, truncated: 120 at density 2.0. Reaching it switches
     * a pull to RELEASE_TO_REFRESH.
     */
    private final int refreshThreshold;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * Direction of the latest drag; it outlives the gesture, so onRefreshComplete resizes the
     * layout of that direction.
     */
    private Mode currentMode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private boolean hasPullUpFriction;
    private boolean hasPullDownFriction = true;
    private boolean dragging;
    /**
     * Set at ACTION_DOWN in onInterceptTouchEvent; onTouchEvent measures from the same point, so
     * the slop already travelled counts toward the distance.
     */
    private float initialY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = createLoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        footer = createLoadingLayout(context);
        // Header and footer start at height 0, hidden; the wrapped view has height 0 with weight
        // 1, so it fills the rest.
        addView(header.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Inflated with this as parent but not attached, and attached later by the constructor with
     * its own layout params.
     */
    private PullToRefreshHeaderVerticalBinding createLoadingLayout(Context context) {
        return PullToRefreshHeaderVerticalBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.pull_to_refresh_header_vertical, this, false));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public void setHasPullUpFriction(boolean hasPullUpFriction) {
        this.hasPullUpFriction = hasPullUpFriction;
    }

    public void setHasPullDownFriction(boolean hasPullDownFriction) {
        this.hasPullDownFriction = hasPullDownFriction;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /**
     * A no-op when already RESET; otherwise collapses the layout chosen by currentMode to height
     * 0.
     */
    public final void onRefreshComplete() {
        if (state != State.RESET) {
            setState(State.RESET, 0);
        }
    }

    /**
     * No room to scroll up means the wrapped view shows its top, so a pull-down may start.
     */
    private boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, no new drag starts, so a second refresh cannot begin before
        // onRefreshComplete.
        if (mode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                // Example with a slop of 8 px: a move 10 px down at the top starts a pull from
                // start; a move of 5 px starts nothing and the child keeps the events.
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    currentMode = Mode.PULL_FROM_START;
                    dragging = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    currentMode = Mode.PULL_FROM_END;
                    dragging = true;
                }
                break;
            default:
                // UP, CANCEL and other actions end any drag seen here.
                dragging = false;
        }
        // Once this returns true, the following events of the gesture go to onTouchEvent instead
        // of the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an intercepted drag, the event gets the plain LinearLayout handling.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                boolean friction = currentMode == Mode.PULL_FROM_START ? hasPullDownFriction : hasPullUpFriction;
                // Example: a pull from start with friction and dy 300 gives 150; with threshold
                // 120 the state is RELEASE_TO_REFRESH. Moving back past the start point clamps the
                // height at 0.
                int distance = (int) Math.max(0, (currentMode == Mode.PULL_FROM_START ? dy : -dy)
                        / (friction ? FRICTION : 1f));
                setState(distance >= refreshThreshold ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH, distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release past the threshold refreshes at threshold height; release short of it,
                // or a cancel, collapses to 0.
                if (state == State.RELEASE_TO_REFRESH) {
                    setState(State.REFRESHING, refreshThreshold);
                    callRefreshListener();
                } else {
                    setState(State.RESET, 0);
                }
                return true;
            default:
                return true;
        }
    }

    private void setState(State state, int height) {
        this.state = state;
        PullToRefreshHeaderVerticalBinding layout = currentMode == Mode.PULL_FROM_END ? footer : header;
        layout.pullToRefreshProgress.setVisibility(state == State.REFRESHING ? VISIBLE : GONE);
        layout.pullToRefreshImage.setVisibility(state == State.REFRESHING ? GONE : VISIBLE);
        layout.pullToRefreshText.setText(state == State.REFRESHING ? "正在刷新..."
                : state == State.RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        ViewGroup.LayoutParams lp = layout.getRoot().getLayoutParams();
        lp.height = height;
        layout.getRoot().setLayoutParams(lp);
    }

    private void callRefreshListener() {
        // OnRefreshListener takes precedence when both are set; with neither set, nothing is
        // called and the state stays REFRESHING until onRefreshComplete.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }
}
