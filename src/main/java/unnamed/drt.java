package unnamed;

/** MessageSchemaInfo under the second name set. */
public class drt extends MessageSchemaInfo {
    public drt(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
