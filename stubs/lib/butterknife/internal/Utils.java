// Replacement for ButterKnife 8's internal.Utils, written from the generated _ViewBinding files' calls.
package butterknife.internal;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

/** 生成的 _ViewBinding 用来查找和转换 view. who 是 "field 'x'" 这样的说明, 用在出错信息里. */
public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return ButterKnife.Finder.VIEW.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + idName(view.getContext(), id)
                    + "' with ID " + id + " for " + who + " was of the wrong type. See cause for more info.", e);
        }
    }

    /** id 的资源名, 出错信息用; 没有这个资源时用 id 本身. */
    public static String idName(Context context, int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
