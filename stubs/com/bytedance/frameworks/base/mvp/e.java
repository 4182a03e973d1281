// Stands in for the maker's MVP framework: MvpView under its short name (com.bytedance.frameworks.base.mvp.e).
package com.bytedance.frameworks.base.mvp;

public interface e extends MvpView {
}
