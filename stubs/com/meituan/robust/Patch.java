// Stands in for Robust's description of a hot patch (name, md5, local file).
package com.meituan.robust;

public class Patch {
    private String name;
    private String md5;
    private String localPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return "Patch{name=" + name + ", md5=" + md5 + "}";
    }
}
