// Stand-in for the maker's unpublished framework (stark.common): a provider for the items of its type that
// takes one cell of a grid and shows nothing in it.
package stark.common.basic.adaptermutil;

public class StkSingleSpanProvider<T> extends StkEmptyProvider<T> {

    public StkSingleSpanProvider(int itemViewType) {
        super(itemViewType);
    }
}
