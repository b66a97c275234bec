// Replacement for ButterKnife's Unbinder, written from the generated _ViewBinding files' calls.
package butterknife;

/** 解除一次绑定: 清空绑定的字段和点击监听. */
public interface Unbinder {
    void unbind();

    /** 没有可解除的绑定. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
