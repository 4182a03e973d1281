// Stands in for the maker's MVP framework (com.bytedance.frameworks.base.mvp.MvpView): the view a presenter drives.
package com.bytedance.frameworks.base.mvp;

public interface MvpView {
}
