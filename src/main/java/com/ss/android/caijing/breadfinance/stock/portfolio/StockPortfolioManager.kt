/*
 * Central singleton for the user's stock portfolio, called by screens and served by the callback
 * classes in this package. Each operation builds request parameters, sends them through
 * FinanceApiOperator with a matching callback, and tracks the returned Call in a synchronized
 * pending list that the callback later trims. Shared state is pid, pgId and cachedGroupList. The
 * fetch callbacks fill them, add, delete, move and pin replies patch the cached stocks, and
 * clearCache resets them. Add and delete send pgId, so a group fetch that sets it normally comes
 * first.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio

import android.content.Context
import com.bytedance.retrofit2.Call
import com.ss.android.caijing.breadapi.bean.StockBrief
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.bean.StockGroupInfo
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.stock.StockCodeChecker
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

object StockPortfolioManager {
    /**
     * pid and pgId start from PreferenceStore and fall back to whatever getLong returns for a
     * missing key. They are overwritten by the fetch callbacks and zeroed by clearCache.
     */
    var pid : Long = PreferenceStore.obtain(BreadApplication.getInstance()).getLong("key_portfolio_pid")
    var pgId : Long = PreferenceStore.obtain(BreadApplication.getInstance()).getLong("key_portfolio_pg_id")
    /**
     * Stays null until a fetch callback stores a response; cacheGroupContent does nothing while it
     * is null.
     */
    var cachedGroupList : StockGroupListResponse? = null
    /**
     * Guarded by the synchronized methods below, since callbacks may remove entries while new
     * requests add them.
     */
    private val pendingCalls = arrayListOf< Call<*>>()

    @Synchronized fun removeCall(call : Call<*>?){
        call?.let {
            pendingCalls.remove(it)
        }
    }

    /**
     * Cancelled calls are pruned only once more than 10 are held. For example, 11 entries with 3
     * cancelled leave 8, and adding the new call makes 9.
     */
    @Synchronized fun addCall( call : Call<*>){
        if(pendingCalls.size > 10){
            val tmp = arrayListOf<Call<*>>()
            pendingCalls.forEach {
                if(it.isCanceled){
                    tmp.add(it)

                }
            }
            pendingCalls.removeAll(tmp)
        }

        pendingCalls.add(call)
    }

    // 获取自选股的分组列表
    fun fetchGroupList( context : Context, listener : GroupListListener?){
        val params = CommonRequestParams.getCommonParams(context)
        val call = FinanceApiOperator.fetchStockGroupList(params, FetchGroupListCallback(context, listener))
        addCall(call)
    }
    // 获取自选股分组对应的条目
    fun fetchGroupContent(context : Context?, listener : GroupContentListener?){
        context?:return
        val params = CommonRequestParams.getCommonParams(context)
        val args = HashMap<String, String>()
        // The holder is created empty so the callback can be built before the Call exists; it is
        // filled right after enqueueing.
        val requestCallBack = Ref.ObjectRef<Call<*>?>().apply { element = null }
        requestCallBack.element = FinanceApiOperator.getStockGroupListWithParams(params, args, FetchGroupContentCallback(context, requestCallBack, listener))
        requestCallBack.element?.let{
            addCall(it)
        }
    }
    // stockbrief 需要根据当前group信息填写isTop属性，以及重置changeWithPrevious
    fun buildStockBriefs(stockGroupContent : StockGroupContent) : ArrayList<StockBrief>{
        val newStocks = arrayListOf<StockBrief>()
        newStocks.addAll(stockGroupContent.getStocks())
        // 根据top_size设置置顶标志
        for(i in 0 until stockGroupContent.getTop_size()){
            if(i < newStocks.size){
                newStocks[i].isTop = true
                newStocks[i].changeWithPrevious = 0f
            }
        }

        // 其余条目的changeWithPrevious置0
        for(i in stockGroupContent.getTop_size() until stockGroupContent.getStocks().size){
            newStocks[i].changeWithPrevious = 0f
        }
        return newStocks
    }
    /**
     * Updates the cached response in place rather than replacing it, so holders of cachedGroupList
     * see the new stocks, pid and top_size.
     */
    fun cacheGroupContent(stockGroupContent : StockGroupContent){
        cachedGroupList?.let{
            it.getStocks().setStocks(stockGroupContent.getStocks())
            it.getStocks().setPid(stockGroupContent.getPid())
            it.getStocks().setTop_size(stockGroupContent.getTop_size())
            // 标识top
            for(i in 0 until it.getStocks().getTop_size()){
                if(i < it.getStocks().getStocks().size){
                    it.getStocks().getStocks()[i]?.isTop = true
                }
            }
        }
    }
    /**
     * The cache is updated before the event is posted, so subscribers that read cachedGroupList
     * see the new content.
     */
    fun publishGroupContent(stockGroupContent : StockGroupContent, source : Int){
        cacheGroupContent(stockGroupContent)
        // 发送列表变更通知
        val listSrc = StockListSource(source = source)
        EventBus.getDefault().post(listSrc)
    }
    // 添加股票
    // @channelSrc 添加股票的来源的类型
    // @groupId   source为1时随请求附带的gid
    fun addStockToGroup(context : Context?, pid : Long,
                        code : String,
                        listener : StockOperationListener?,
                        channelSrc : Int,
                        groupId : String){
        context?:return
        if(!DeviceIdUtils.hasDeviceId(context)){
            CenterToast.showToast(context, "网络通信中，请稍候...")
            return
        }

        // source is 10 unless channelSrc is above 500, in which case it is channelSrc minus 500.
        // For example, 503 gives 3 and 2 gives 10.
        var source = 10
        if(channelSrc != 1 && channelSrc != 2 && channelSrc != 3 && channelSrc != 4 && channelSrc > 500){
            source = channelSrc - 500
        }

        ChannelNames.getSourceName(channelSrc)
        val params = CommonRequestParams.getCommonParams(context)
        // The request uses the manager's stored pid and pgId, not the pid parameter.
        val args = hashMapOf<String, String>("pid" to this.pid.toString(), "code" to code
            , "source" to source.toString(), "pg_id" to this.pgId.toString()
        )
        // gid is sent only when source is 1, that is for channelSrc 501, and only with a non-empty
        // groupId.
        if(source == 1 && !groupId.isNullOrEmpty()){
            args["gid"] = groupId
        }
        val requestCallBack = Ref.ObjectRef<Call<*>?>().apply { element = null }
        requestCallBack.element = FinanceApiOperator.getStockGroupContent(params, args, AddStockCallback(context, requestCallBack, code, listener))
        requestCallBack.element?.let{
            addCall(it)
        }
    }

    // 删除股票操作
    fun deleteStock(context : Context?, pid : Long,
                    code : String,  listener : StockOperationListener?) {
        // Delegates with the default type 2.
        deleteStockByType(context, pid, code, listener = listener)
    }

    fun deleteStockByType(context : Context?, pid : Long = 0,
                    code : String, type : Int = 2,  listener : StockOperationListener?){
        context?:return
        val params = CommonRequestParams.getCommonParams(context)
        val args = hashMapOf<String, String>("pid" to pid.toString(),
            "code" to code, "type" to type.toString(), "pg_id" to this.pgId.toString())
        val requestCallBack = Ref.ObjectRef<Call<*>?>().apply { element = null }
        requestCallBack.element = FinanceApiOperator.editStockGroup(params, args, DeleteStockCallback(context, requestCallBack, code,listener))
        requestCallBack.element?.let{
            addCall(it)
        }
    }

    // 移动股票分组
    fun moveStock(context : Context?,  stockCode : String,
                  fromType : Int, toType : Int,
                  toGroupId: Long,
                  listener : StockOperationListener?) {
        // Moving to the same type is treated as a no-op, and so is a null context.
        if (fromType == toType || context == null) return
        val params = CommonRequestParams.getCommonParams(context)
        // The target group id travels under the key pid.
        val args = hashMapOf<String, String>("code" to stockCode
            , "from" to "" + fromType, "to" to "" + toType, "pid" to "" + toGroupId)
        val requestCallBack = Ref.ObjectRef<Call<*>?>().apply { element = null }
        requestCallBack.element = FinanceApiOperator.renameStockGroup(params, args, MoveStockCallback(requestCallBack, listener))
        requestCallBack.element?.let{
            addCall(it)
        }
    }

    // 置顶股票
    fun topStock(context : Context?, code : String, pid : Long,
                 listener : StockOperationListener?) {
        context?:return
        // Unlike add and delete, this request puts the version parameters in params and the common
        // parameters plus code and pid in args.
        val params = CommonRequestParams.getVersionParams()
        val args = CommonRequestParams.getCommonParams(context)
        args["code"] = code
        args["pid"] = "" + pid

        val requestCallBack = Ref.ObjectRef<Call<*>?>().apply { element = null }
        requestCallBack.element = FinanceApiOperator.deleteStockGroup(params, args, TopStockCallback(requestCallBack, listener))
        requestCallBack.element?.let{
            addCall(it)
        }
    }

    // 取消置顶
    fun untopStock(context : Context?, code : String, pid : Long, listener : StockOperationListener?) {
        context?:return
        val params = CommonRequestParams.getVersionParams()
        val args = CommonRequestParams.getCommonParams(context)
        args["code"] = code
        args["pid"] = "" + pid

        val requestCallBack = Ref.ObjectRef<Call<*>?>().apply { element = null }
        requestCallBack.element = FinanceApiOperator.sortStockGroup(params, args, UntopStockCallback(requestCallBack, listener))
        requestCallBack.element?.let{
            addCall(it)
        }
    }
    /**
     * onFailed's showErrTips defaults to true. Only AddStockCallback passes false, after it has
     * shown its own dialog or toast.
     */
    interface StockOperationListener{
        fun onSuccess(content : StockGroupContent)
        fun onFailed(ae : Throwable, showErrTips : Boolean = true)
    }

    interface GroupListListener{
        fun onSuccess(content : StockGroupListResponse?)
        fun onFailed(ae : Throwable)
    }
    interface GroupContentListener{
        fun onSuccess(pgId : Long,
                      groups : List<StockGroupInfo>,
                      content : StockGroupContent?)
        fun onFailed(ae : Throwable)
    }

    /**
     * The block-code check runs first, then type groups one, five and six; any other type opens
     * the same stock page as group one.
     */
    fun openStockDetail(stockBrief : StockBrief, context: Context){
        if(StockCodeChecker.isBkCode(stockBrief.code)){
            BreadWebViewActivity.openWebView(context,"https://quotes.example/mc/block/detail?bkcode=${stockBrief.code}")
        } else if(StockCodeChecker.isCodeGroupOne(stockBrief.type)){
            // 进入个股详情页
            BreadWebViewActivity.openWebView(context,"https://quotes.example/mc/stock?code=${stockBrief.code}")
        }
        else if(StockCodeChecker.isCodeGroupFive(stockBrief.type)){
            // 进入个股详情页
            BreadWebViewActivity.openWebView(context,"https://quotes.example/mc/stockUS?code=${stockBrief.code}")
        }else if(StockCodeChecker.isCodeGroupSix(stockBrief.type)){
            // 进入港股个股详情页
            BreadWebViewActivity.openWebView(context,"https://quotes.example/fepr/hkstock/stockdetail?code=${stockBrief.code}")
        }
        else {
            BreadWebViewActivity.openWebView(context,"https://quotes.example/mc/stock?code=${stockBrief.code}")
        }
    }

    /**
     * Zeroes both the stored and in-memory ids and drops the cached list; pending calls are left
     * as they are.
     */
    fun clearCache(){
        PreferenceStore.obtain(BreadApplication.getInstance()).putLong("key_portfolio_pg_id", 0)
        PreferenceStore.obtain(BreadApplication.getInstance()).putLong("key_portfolio_pid", 0)
        pid = 0
        pgId = 0
        cachedGroupList = null
    }
}
