// Stands in for the maker's listener list (com.bytedance.common.utility.collection.ListenerCollection).
package com.bytedance.common.utility.collection;

public class ListenerCollection<T> extends ListenerContainer<T> {
}
