// Replacement for ButterKnife's @OnClick, written from the annotated classes' use: kept at run time so ButterKnife.bind can read it.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 把方法 (无参数或一个 View 参数) 设为这些 id 的 view 的点击处理. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    /**
     * This has no default here, whereas ButterKnife 8 defaults it to View.NO_ID, which binds the
     * click to the root view.
     */
    int[] value();
}
