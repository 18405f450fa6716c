/*
 * Layout parameters for CoordinatorLayout children. The attribute constructor reads gravity,
 * anchor, keyline and inset-edge settings from XML. It resolves an optional Behavior class name to
 * a full name, creates the Behavior reflectively through a per-thread constructor cache, and then
 * attaches it. The other constructors only hand their argument to the superclass, so this class's
 * own fields start at their declared defaults. getFlagForType reads two interaction flags by
 * index.
 */
package coordinatorlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends CoordinatorLayout.LayoutParams {
    // Copies of CoordinatorLayout's package-private WIDGET_PACKAGE_NAME, sConstructors and CONSTRUCTOR_PARAMS.
    static final String WIDGET_PACKAGE_NAME;
    /**
     * Each thread gets its own name-to-constructor map, so the cache is filled and read without
     * locking, and a class is resolved at most once per thread.
     */
    static final ThreadLocal<Map<String, Constructor<CoordinatorLayout.Behavior>>> sConstructors = new ThreadLocal<>();
    static final Class<?>[] CONSTRUCTOR_PARAMS = new Class<?>[]{Context.class, AttributeSet.class};

    static {
        Package pkg = CoordinatorLayout.class.getPackage();
        WIDGET_PACKAGE_NAME = pkg != null ? pkg.getName() : null;
    }

    public int offsetX;
    public int offsetY;
    public View anchorView;
    public View anchorChild;
    public CoordinatorLayout.Behavior behavior = null;
    public boolean hasBehavior = false;
    public boolean didBlockInteraction;
    public boolean didAcceptNestedScroll;
    public int gravity = 0;
    public int anchorGravity = 0;
    public int keyline = -1;
    public int anchorId = -1;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public final Rect insetRect = new Rect();

    public CoordinatorLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both width and height wrap their content.
        super(-2, -2);
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        // Wrapping attrs in MarginLayoutParams lets the framework read width, height and margins
        // before the CoordinatorLayout attributes below.
        super(new ViewGroup.MarginLayoutParams(context, attrs));
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout);
        this.gravity = a.getInteger(0, 0);
        // -1 means no anchor view id was set.
        this.anchorId = a.getResourceId(1, -1);
        this.anchorGravity = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.insetEdge = a.getInt(5, 0);
        this.dodgeInsetEdges = a.getInt(4, 0);
        // hasBehavior is true whenever the attribute is present, even if its value is empty and
        // behavior ends up null.
        this.hasBehavior = a.hasValue(3);
        if (this.hasBehavior) {
            String behaviorName = a.getString(3);
            if (behaviorName == null || behaviorName.isEmpty()) {
                this.behavior = null;
            } else {
                // Nomes relativos recebem o pacote do app ou o pacote padrão dos widgets
                String fullClassName;
                // A leading dot takes the app package, so ".MyBehavior" in package "app.pkg"
                // becomes "app.pkg.MyBehavior".
                if (behaviorName.startsWith(".")) {
                    fullClassName = context.getPackageName() + behaviorName;
                } else if (!behaviorName.contains(".")) {
                    // A bare name such as "Foo" takes CoordinatorLayout's own package, giving that
                    // package plus ".Foo".
                    if (!TextUtils.isEmpty(WIDGET_PACKAGE_NAME)) {
                        fullClassName = WIDGET_PACKAGE_NAME + '.' + behaviorName;
                    } else {
                        fullClassName = behaviorName;
                    }
                } else {
                    fullClassName = behaviorName;
                }

                try {
                    // Cache de construtores por thread, indexado pelo nome da classe
                    Map<String, Constructor<CoordinatorLayout.Behavior>> constructors =
                        (Map<String, Constructor<CoordinatorLayout.Behavior>>) sConstructors.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        sConstructors.set(constructors);
                    }
                    Constructor<CoordinatorLayout.Behavior> constructor = constructors.get(fullClassName);
                    if (constructor == null) {
                        // Passing false loads the class without running its static initializers,
                        // and the context's class loader lets app classes resolve.
                        Class<?> clazz = Class.forName(
                            fullClassName, false, context.getClassLoader());
                        // The Behavior class must have a public (Context, AttributeSet)
                        // constructor, otherwise the exception is rethrown below.
                        constructor = (Constructor<CoordinatorLayout.Behavior>) clazz.getConstructor(
                            CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(fullClassName, constructor);
                    }
                    // Only the constructor is cached; every params object gets its own new
                    // Behavior instance.
                    this.behavior = constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any lookup, access or construction failure aborts layout inflation with the
                    // resolved class name in the message.
                    throw new RuntimeException(
                        "Could not inflate Behavior subclass " + fullClassName, e);
                }
            }
        }

        a.recycle();
        // The Behavior is told about its params only after all attributes are read and the
        // TypedArray is recycled.
        if (this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams other) {
        super(other);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    /**
     * Index 0 returns didBlockInteraction, 1 returns didAcceptNestedScroll, and any other index
     * returns false.
     */
    public final boolean getFlagForType(int i) {
        if (i == 0) {
            return this.didBlockInteraction;
        } else if (i != 1) {
            return false;
        } else {
            return this.didAcceptNestedScroll;
        }
    }
}
