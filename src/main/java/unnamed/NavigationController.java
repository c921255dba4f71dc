/*
 * Manages screen navigation in one container view through the fragment back stack, where each
 * entry is named by its screen's tag. Every screen is shown through commitScreen, which replaces
 * the container content, pushes an entry, notifies the listener and enables back handling. goBack
 * pops entries until one remains and then hands control to the owner. navigate either pops back to
 * an existing tag or clears the stack before showing the new screen. The getters read the top
 * entry's name and look its fragment up by that tag.
 */
package unnamed;

/*
 控制器，通过返回堆栈管理屏幕导航。
 创建控制器时也支持直接指定一个初始屏幕。
*/
public class NavigationController {

    //为true时返回键不由控制器处理
    public boolean ignoreBack = true;
    //所属于的视图
    public NavigationOwner owner;
    //碎片管理器
    public FragmentManager fragmentManager;
    //屏幕切换监听
    public final ScreenChangeListener listener;
    //容器id
    public int containerId;

    public NavigationController(NavigationOwner owner,
        FragmentManager fragmentManager,
        ScreenChangeListener listener,
        int containerId,
        ScreenLink initialScreen) {
        this.owner = owner;
        this.fragmentManager = fragmentManager;
        this.listener = listener;

        //动态加载的容器id
        this.containerId = containerId;

        //返回栈已有记录时不显示初始屏幕
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Existing entries mean back presses should pop them, so back handling is enabled even
            // though no screen is committed here.
            ignoreBack = false;
        } else {
            if (initialScreen != null) {

                //首次切换屏幕

                showInitial(initialScreen);
            }
        }
    }

    //显示链接界面
    public void show(ScreenLink linker) {
        //使用前进动画
        show(linker, 1);
    }

    //点击返回键
    public boolean goBack() {

        /*
         如果当前界面不能退出则返回false，并不继续消费
        */
        if (ignoreBack) {
            // Returns false so the caller handles the key; ignoreBack starts true and is set again
            // once the stack has bottomed out.
            return false;
        }
        // Only pops while more than one entry exists, so the bottom screen is never popped here
        // and the owner decides what an empty stack means.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            /*
              如果存在多个返回栈则可以继续往上退
             */
            fragmentManager.popBackStack();
        } else {

            /*
              返回栈已到底
             */
            ignoreBack = true;

            /*
              控制器所属界面进行操作
             */
            owner.onBackStackEmpty();
        }
        // Always true: every path past the ignoreBack check consumes the key.
        return true;
    }

    /*
     * 导航到指定屏幕；已在返回栈中时弹回到该屏幕
     */
    public void navigate(ScreenLink linker, boolean fromExternal) {

        /*
          检查需要跳转的界面是否在返回栈中,如果在则清理压栈堆栈
         */
        if (containsScreen(linker)) {
            // Flag 0 keeps the named entry and pops everything above it, so with stack A, B, C a
            // navigate to B leaves A, B. The else branch instead passes 1 to pop the bottom entry
            // too.
            fragmentManager.popBackStack(linker.getTag(), 0);
        } else {

            /*
             返回栈中有记录
            */
            if (fragmentManager.getBackStackEntryCount() > 0) {

                /*
                  获取最底部记录的tag
                 */
                String tag = fragmentManager.getBackStackEntryAt(0).getName();

                /*
                  弹出整个返回栈（包括最底部的记录）
                 */
                fragmentManager.popBackStack(tag, 1);

                /*
                  显示链接的内容
                 */
                show(linker, 2);
            } else {
                // An empty stack has nothing to clear, so the screen uses the forward slide, while
                // the branch above uses 2, the backward slide, after clearing.
                show(linker, 1);
            }
        }
    }

    /*
     * 显示片段并指定动画
     */
    public void show(ScreenLink linker, int animationState) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // Animations must be set before commitScreen commits the transaction, or they would not
        // apply to it.
        applyTransition(tx, animationState);
        commitScreen(linker, tx);
    }

    /*
     * 显示初始化内容
     */
    public void showInitial(ScreenLink linker) {

        /*
         通过事物管理器创建事物
        */
        FragmentTransaction tx = fragmentManager.beginTransaction();

        /*
          设置进入退出的动画
         */
        tx.setCustomAnimations(0, 0, R.anim.slide_in_left, R.anim.slide_out_right);

        /*
         通过事物提交内容
        */
        commitScreen(linker, tx);
    }

    /*
     * Common to show() and showInitial()
     */
    public void commitScreen(ScreenLink linker, FragmentTransaction tx) {
        //具体页面的控制器
        Screen screen = linker.getScreen();
        //传入的界面tag
        String tag = linker.getTag();

        /*
         *先执行挂起的事务
        */
        fragmentManager.executePendingTransactions();

        /*
         * 替换容器中的界面并加入返回栈
        */
        tx.replace(containerId, screen, tag).addToBackStack(tag).commit();

        /*
         通知屏幕已切换
        */
        listener.onScreenChanged();

        /*
         返回键交由控制器处理
        */
        ignoreBack = false;
    }

    /*
      设置事物切换的动画，1为前进动画，2为后退动画
     */
    public static void applyTransition(FragmentTransaction tx, int animationState) {
        // State 1 enters from the right and exits to the left, with the pop animations mirrored,
        // and state 2 swaps both pairs. Any other value sets no custom animations.
        if (animationState == 1) {
            tx.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            if (animationState == 2) {
                tx.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right,
                        R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /**
     * Scans entries from top to bottom and returns on the first name equal to the link's tag. An
     * empty stack returns false.
     */
    public boolean containsScreen(ScreenLink linker) {
        //需要查找的界面tag
        String tag = linker.getTag();

        //逆推堆栈片段
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            //找到相同tag
            if (fragmentManager.getBackStackEntryAt(i).getName().equals(tag)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null on an empty stack; otherwise it looks up the fragment registered under the top
     * entry's name, which commitScreen sets to the same tag.
     */
    public Screen getTopScreen() {
        Screen screen = null;

        if (fragmentManager.getBackStackEntryCount() > 0) {
            //获取最顶部的记录
            int last = fragmentManager.getBackStackEntryCount() - 1;

            //获取tag
            String tag = fragmentManager.getBackStackEntryAt(last).getName();

            //从管理器中获取碎片
            screen = (Screen) fragmentManager.findFragmentByTag(tag);
        }

        return screen;
    }

    /** The wizard page on top, null on an empty stack. */
    public WizardPage getCurrentPage() {
        // The cast throws ClassCastException if the top screen is not a WizardPage.
        return (WizardPage) getTopScreen();
    }

    /** The key (tag) of the page on top, null on an empty stack. */
    public String getCurrentPageKey() {
        int count = fragmentManager.getBackStackEntryCount();
        // With three entries the top one is at index 2.
        return count > 0 ? fragmentManager.getBackStackEntryAt(count - 1).getName() : null;
    }

    public String getTopTitle() {
        // Gives a null title when the stack is empty, rather than throwing.
        BaseFragment screen = getTopScreen();
        String title = null;

        if (screen != null) {
            title = screen.title;
        }

        return title;
    }
}
