/*
 * A message with two strings that start empty and a list of nested Category messages that starts
 * as an immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A group on a sample's detail page, with its entries. */
public final class Category extends ProtoMessage<Category, ProtoBuilder>
        implements ProtoMessageOrBuilder {
    public String name = "";
    public String icon = "";
    /**
     * Collections.emptyList cannot be added to; a filled list must be put in its place.
     */
    public List<Category> apps = Collections.emptyList();

    public static final Category DEFAULT_INSTANCE = new Category();

    static {
        defaultInstanceMap.put(Category.class, DEFAULT_INSTANCE);
    }

    private Category() {
    }

    @Override
    protected final Object dynamicMethod(BuildMethod method) {
        return method == BuildMethod.NEW_MUTABLE_INSTANCE ? new Category() : commonMethod(method);
    }
}
