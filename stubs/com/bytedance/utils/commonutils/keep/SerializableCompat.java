// Stands in for the maker's keep-marker (com.bytedance.utils.commonutils.keep.SerializableCompat): a Serializable type.
package com.bytedance.utils.commonutils.keep;

import java.io.Serializable;

public interface SerializableCompat extends Serializable {
}
