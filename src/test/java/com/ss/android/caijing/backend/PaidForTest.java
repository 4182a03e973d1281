package com.ss.android.caijing.backend;

/** Test code's switch for the gateway stand-in: whether the trades confirmed at it query as paid. */
public final class PaidForTest {
    private PaidForTest() {
    }

    public static void set(BackendServer server, boolean paid) {
        server.backend().paidForTest = paid;
    }
}
