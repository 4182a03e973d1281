package com.android.ttcjpaysdk.ttcjpayapi;

/** Test code's switch for the cashier stand-in: whether it answers paid. */
public final class PaidForTest {
    private PaidForTest() {
    }

    public static void set(boolean paid) {
        b_2.paidForTest = paid;
    }
}
