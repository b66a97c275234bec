// Replacement for ButterKnife 8's @BindView, written from the annotated classes' use: kept at run time so ButterKnife.bind can read it.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 绑定一个 View 字段, 值为 view 的 id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
