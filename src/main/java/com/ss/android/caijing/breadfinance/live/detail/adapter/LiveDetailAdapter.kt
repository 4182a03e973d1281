package com.ss.android.caijing.breadfinance.live.detail.adapter

/**
 * The live room's comment list adapter, under the name the room's fragment keeps it by.
 */
typealias LiveDetailAdapter = LiveCommentAdapter
