/*
 * Callback that receives a loaded, untyped List of items.
 */
package app.util;

import java.util.List;

public interface ItemsCallback {
    public void onItemsLoaded(List items);
}
