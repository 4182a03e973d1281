// Stands in for the maker's MVP framework: BaseFragment under its short name (com.bytedance.frameworks.a.c.b).
package com.bytedance.frameworks.a.c;

import com.bytedance.frameworks.app.fragment.BaseFragment;
import com.bytedance.frameworks.base.mvp.a;

public abstract class b<P extends a> extends BaseFragment<P> {
}
