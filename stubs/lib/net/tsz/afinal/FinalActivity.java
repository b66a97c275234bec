// Replacement doing the real work: setContentView injects the @ViewInject fields and wires their click methods.
package net.tsz.afinal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import net.tsz.afinal.annotation.view.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FinalActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initInjectedView(this, getWindow().getDecorView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initInjectedView(this, getWindow().getDecorView());
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        initInjectedView(this, getWindow().getDecorView());
    }

    /**
     * 给source中带@ViewInject的字段赋值为root中对应id的控件，并按click设置点击方法
     */
    public static void initInjectedView(final Object source, View root) {
        // Walks the superclasses too, which afinal, reading only the class's own declared fields,
        // does not.
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(inject.id());
                if (view == null) {
                    // Throws when the layout lacks the id; afinal instead sets the field to null
                    // and goes on.
                    throw new IllegalStateException("no view " + inject.id() + " for field " + field.getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(source, view);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                if (inject.click().length() > 0) {
                    final Method method = findMethod(source.getClass(), inject.click());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                method.invoke(source, v);
                            } catch (InvocationTargetException e) {
                                if (e.getCause() instanceof RuntimeException) {
                                    throw (RuntimeException) e.getCause();
                                }
                                throw new RuntimeException(e.getCause());
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            }
        }
    }

    private static Method findMethod(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, View.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // 在父类中继续找
            }
        }
        throw new IllegalStateException("no method " + name + "(View)");
    }
}
