package unnamed;

/** InstanceParser under the second name set. */
public class dof<T> extends InstanceParser<T> implements dro<T> {
    public dof(T defaultInstance) {
        super(defaultInstance);
    }
}
