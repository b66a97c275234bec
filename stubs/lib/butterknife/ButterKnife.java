// Replacement for the ButterKnife runtime, written from the calls of the project's generated binders (7.x $$ViewBinder, 8.x _ViewBinding) and annotated classes.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 绑定 view 字段和点击方法. 对 target 的类及其父类 (到 android./java. 为止) 依次查找:
 * 生成的 X_ViewBinding(X, View), 否则生成的 X$$ViewBinder, 否则按 @BindView/@Bind 字段和
 * @OnClick 方法用反射绑定. 找到生成的绑定类就停止 (它已经处理了父类).
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    /** ButterKnife 7 生成的 X$$ViewBinder 实现的接口. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** 在 source (View, Activity 或 Dialog) 里找 view. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            Context getContext(Object source) {
                return ((View) source).getContext();
            }

            @Override
            View rootView(Object source) {
                return (View) source;
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            Context getContext(Object source) {
                return (Activity) source;
            }

            @Override
            View rootView(Object source) {
                return ((Activity) source).getWindow().getDecorView();
            }
        },
        DIALOG {
            @Override
            View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }

            @Override
            View rootView(Object source) {
                return ((Dialog) source).getWindow().getDecorView();
            }
        };

        abstract View findView(Object source, int id);

        abstract Context getContext(Object source);

        /** 生成的 X_ViewBinding 构造方法要的 View. */
        abstract View rootView(Object source);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view '" + Utils.idName(getContext(source), id) + "' with ID " + id
                        + " for " + who + " was not found. If this view is optional add '@Nullable' (fields)"
                        + " or '@Optional' (methods) annotation.");
            }
            return (T) view;
        }

        /** 类型由调用处的字段决定, 类型不对时在赋值处抛 ClassCastException. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target, Finder.ACTIVITY);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target, Finder.DIALOG);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW);
    }

    /**
     * Unlike ButterKnife 8, which only instantiates the generated _ViewBinding and returns
     * Unbinder.EMPTY when a class has none, this also accepts a 7.x $$ViewBinder and otherwise
     * binds by reflection. It also looks the classes up anew on every call, where ButterKnife 8
     * caches the binding constructor per class.
     */
    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, Object source, Finder finder) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, finder.rootView(source));
            } catch (ClassNotFoundException e) {
                // 没有 8.x 生成的绑定类
            } catch (InvocationTargetException e) {
                throw unwrap(e);
            } catch (Exception e) {
                throw new RuntimeException("Unable to create binding instance for " + name, e);
            }
            final ViewBinder<Object> binder;
            try {
                binder = (ViewBinder<Object>) Class.forName(name + "$$ViewBinder", true, cls.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                bindAnnotated(cls, target, source, finder);
                continue;
            } catch (Exception e) {
                throw new RuntimeException("Unable to create view binder for " + name, e);
            }
            binder.bind(finder, target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    binder.unbind(target);
                }
            };
        }
        return Unbinder.EMPTY;
    }

    /** 没有生成的绑定类时, 按 cls 自己声明的注解绑定字段和点击方法. */
    private static void bindAnnotated(Class<?> cls, final Object target, Object source, Finder finder) {
        // Every field and click id is looked up as required. An absent view marked @Nullable or
        // @Optional therefore throws here, where ButterKnife's generated code would leave the
        // field null or skip the listener.
        for (Field field : cls.getDeclaredFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            Bind bind = field.getAnnotation(Bind.class);
            if (bindView == null && bind == null) {
                continue;
            }
            // An @Bind with several ids, which ButterKnife 7 binds into a List or array field,
            // gives only its first id here, and the field's type must then accept a single View.
            int id = bindView != null ? bindView.value() : bind.value()[0];
            String who = "field '" + field.getName() + "'";
            View view = finder.findRequiredView(source, id, who);
            field.setAccessible(true);
            try {
                field.set(target, Utils.castView(view, id, who, field.getType()));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        for (final Method method : cls.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            for (int id : onClick.value()) {
                View view = finder.findRequiredView(source, id, "method '" + method.getName() + "'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        try {
                            if (method.getParameterTypes().length == 0) {
                                method.invoke(target);
                            } else {
                                method.invoke(target, v);
                            }
                        } catch (IllegalAccessException e) {
                            throw new AssertionError(e);
                        } catch (InvocationTargetException e) {
                            throw unwrap(e);
                        }
                    }
                });
            }
        }
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }
}
