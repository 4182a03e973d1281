// Stands in for the maker's account SDK base of the signed-in user's data holder.
package com.ss.android.account.model;

public abstract class BaseAccountData {
}
