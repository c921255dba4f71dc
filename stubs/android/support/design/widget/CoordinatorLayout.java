// Stand-in for the design library's CoordinatorLayout: a FrameLayout that places scrolling content below its app bar.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stacks its children like a FrameLayout. A child whose behavior is AppBarLayout's
 * ScrollingViewBehavior is measured into the room below the AppBarLayout child and placed there;
 * other behaviors are created from the layout but do nothing, as nothing here scrolls or drags.
 */
public class CoordinatorLayout extends FrameLayout {

    /** Base of the behaviors a child names in app:layout_behavior or its layout params. */
    public abstract static class Behavior {
        public Behavior() {
        }

        /** Layouts create behaviors through this constructor. */
        public Behavior(Context context, AttributeSet attrs) {
        }
    }

    /** FrameLayout params that also carry the child's behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // A behavior comes only from app:layout_behavior here; the library also falls back to
            // a @DefaultBehavior annotation on the child's class.
            behavior = parseBehavior(context, attrs);
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Only inflated children get these params. Children added by addView without params get
        // FrameLayout's default params and no behavior here, unlike the library, which makes
        // CoordinatorLayout params for them too.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View appBar = findAppBar();
        if (appBar == null) {
            return;
        }
        int below = getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                - appBar.getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (scrollsBelowAppBar(child)) {
                child.measure(
                        MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                                Math.max(0, Math.min(child.getMeasuredHeight(), below)),
                                MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View appBar = findAppBar();
        if (appBar == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (scrollsBelowAppBar(child)) {
                child.offsetTopAndBottom(appBar.getBottom() - child.getTop());
            }
        }
    }

    private View findAppBar() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AppBarLayout) {
                return child;
            }
        }
        return null;
    }

    private static boolean scrollsBelowAppBar(View child) {
        return child.getLayoutParams() instanceof LayoutParams
                && ((LayoutParams) child.getLayoutParams()).behavior
                        instanceof AppBarLayout.ScrollingViewBehavior;
    }

    /**
     * Creates the behavior that app:layout_behavior names (a class name, or a string resource
     * holding one; a leading dot means the app's package) through its (Context, AttributeSet)
     * constructor, or returns null when the attribute is absent.
     */
    static Behavior parseBehavior(Context context, AttributeSet attrs) {
        String namespace = "http://schemas.android.com/apk/res-auto";
        int resId = attrs.getAttributeResourceValue(namespace, "layout_behavior", 0);
        String name = resId != 0 ? context.getString(resId)
                : attrs.getAttributeValue(namespace, "layout_behavior");
        if (name == null) {
            return null;
        }
        // A name with no dot at all is loaded as it stands here; the library prefixes such a name
        // with its own widget package.
        if (name.startsWith(".")) {
            name = context.getPackageName() + name;
        }
        try {
            return (Behavior) Class.forName(name, false, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
        }
    }
}
