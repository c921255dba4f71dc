package unnamed;

import java.util.List;

/** The list type of repeated message fields. */
public interface ProtoList<E> extends List<E> {
}
