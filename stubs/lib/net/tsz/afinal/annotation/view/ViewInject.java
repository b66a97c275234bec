// Replacement doing the real work: afinal's view-injection annotation, read at run time by FinalActivity.
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    /**
     * Only id and click here; afinal's annotation also has longClick, itemClick and select.
     */
    int id();

    /** name of a public method (View) of the source called on click */
    String click() default "";
}
