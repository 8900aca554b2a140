package com.app.pepperfry.common.view.expandable;

import java.util.List;

/**
 * Item types of the two-level expandable list.
 */
public final class Model {
    private Model() {
    }

    /** A group row: its children are shown under it while it is expanded. */
    public interface ParentListItem {
        List<?> getChildItemList();

        boolean isInitiallyExpanded();
    }

    /** A row of an expandable list that carries no child list of its own. */
    public interface ExpandableChild {
    }
}
