package unnamed;

/** ProtoBuilder under the second name set; g() is build(). */
public class dpu<M, B> extends ProtoBuilder<M, B> {
    public dpu(byte unused, Object defaultInstance) {
        super(unused, defaultInstance);
    }

    public M g() {
        return build();
    }
}
