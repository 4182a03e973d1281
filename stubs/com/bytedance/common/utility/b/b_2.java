// Stands in for the maker's thread factory under its short name (com.bytedance.common.utility.b.b_2).
package com.bytedance.common.utility.b;

import com.bytedance.common.utility.concurrent.NamedThreadFactory;

public class b_2 extends NamedThreadFactory {
    public b_2(String prefix) {
        super(prefix);
    }
}
