/*
 * Serves as the SDK's entry point. init stores a config with its gaps filled, sets up the app
 * context, toasts and log config, and starts the CV center. It then starts authentication, beauty
 * resource preparation and filter resource download, and each reports to an optional listener.
 * Authentication and filter work run as ThreadUtils tasks. Beauty resources go through the CV
 * center unless a ready flag already holds a result. Factory methods return new module instances,
 * and two methods switch internal logging.
 */
package com.galravan.beauty

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.galravan.beauty.inter.OnAuthenticationStateListener
import com.galravan.beauty.inter.OnBeautyResourcePreparedListener
import com.galravan.beauty.model.AuthResult
import com.galravan.beauty.model.BeautySDKInitConfig
import com.galravan.beauty.module.IMMRenderModuleManager
import com.galravan.beauty.module.beauty.IBeautyModule
import com.galravan.mdlog.MDLog
import com.galravan.mdlog.XLogImpl
import com.immomo.cvcenter.CVCenter
import com.mm.beauty.auth.AuthStateListenerWrapper
import com.mm.beauty.core.AuthRequestTask
import com.mm.beauty.core.ResourcePreparedCallback
import com.mm.beauty.core.ResourceReadyFlag
import com.mm.beauty.filter.FilterModuleImpl
import com.mm.beauty.filtertype.FilterModule
import com.mm.beauty.render.RenderModuleManagerImpl
import com.mm.beauty.module.BeautyModuleImpl
import com.mm.beauty.resource.FilterResourceTask
import com.mm.beauty.listener.FilterResourceListener
import com.mm.beauty.log.LogState
import com.mm.beauty.sdk.SdkConfig
import com.mm.mmutil.NetUtils
import com.mm.mmutil.app.AppContext
import com.mm.mmutil.task.ThreadUtils
import com.mm.mmutil.toast.Toaster

object CosmosBeautySDK {
    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException; AppIdConfig
     * reads it during initCV.
     */
    lateinit var initConfig: BeautySDKInitConfig

    /**
     * 初始化 SDK
     */
    fun init(context: Context, beautySDKInitConfig: BeautySDKInitConfig) {
        // Passes null for all three listeners, so results are produced but nobody is told.
        init(context, beautySDKInitConfig, null, null, null)
    }

    /**
     * 初始化 SDK
     */
    fun init(
        context: Context,
        beautySDKInitConfig: BeautySDKInitConfig,
        authListener: OnAuthenticationStateListener?,
        resourceListener: OnBeautyResourcePreparedListener? = null,
        filterListener: FilterResourceListener? = null,
    ) {
        val appContext = context.applicationContext
        // This must come before initCV, because the CV center is given an AppIdConfig that reads
        // initConfig.appid.
        initConfig = checkParams(appContext, beautySDKInitConfig)
        Toaster.doEnable(appContext)
        AppContext.init(appContext)
        SdkConfig.setConfigSource(LogState())
        initCV()
        requestAuthentication(authListener)
        prepareBeautyResource(resourceListener)
        prepareFilterResource(appContext, filterListener)
    }

    private fun initCV() {
        CVCenter.getInstance().init(AppContext.getContext(), AppIdConfig())
    }

    /**
     * Rebuilds the config and keeps appid and uid, filling a null version code or name from the
     * package info. For example, a null userVersionCode in an app whose versionCode is 42 is
     * stored as 42. If the package lookup fails, the values become -1 and "".
     */
    private fun checkParams(context: Context, beautySDKInitConfig: BeautySDKInitConfig): BeautySDKInitConfig {
        val builder = BeautySDKInitConfig.Builder(beautySDKInitConfig.appid)
            .setUid(beautySDKInitConfig.uid)
            .setUserVersionCode(beautySDKInitConfig.userVersionCode
                ?: try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    -1
                }
            ).setUserVersionName(beautySDKInitConfig.userVersionName
                ?: try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                })
        return builder.build()
    }

    /**
     * 准备 Beauty 资源，资源下载完成后会回调[listener]
     */
    fun prepareBeautyResource(listener: OnBeautyResourcePreparedListener? = null) {
        // The network check runs first, so with no network the listener gets false even when a
        // ready flag was already stored.
        if (!NetUtils.isNetworkAvailable()) {
            listener?.onResult(false)
            return
        }
        // A cached success is reported at once instead of preparing again.
        val ready = ResourceReadyFlag.ready
        // Any stored non-null value, true or false, is passed straight back; only null leads to
        // prepareDetector.
        if (ready != null) {
            listener?.onResult(ready)
            return
        }
        CVCenter.getInstance().prepareDetector(ResourcePreparedCallback(listener), 1)
    }

    /**
     * 准备滤镜资源，资源下载完成后会回调[filterListener]
     */
    fun prepareFilterResource(context: Context, filterListener: FilterResourceListener?) {
        ThreadUtils.execute(2, FilterResourceTask(context, filterListener))
    }

    /**
     * 使用服务端鉴权，请确保在[requestAuthentication]方法调用之前，调用[CosmosBeautySDK.init]方法初始化一次
     */
    fun requestAuthentication(authListener: OnAuthenticationStateListener?) {
        // The wrapper is created even for a null authListener. Both branches report through it:
        // with no network the result is delivered right away on the caller's thread, otherwise
        // AuthRequestTask delivers it later.
        val listener = AuthStateListenerWrapper(authListener)
        if (!NetUtils.isNetworkAvailable()) {
            listener.onResult(AuthResult(false, Constants.ClientErrorCode.NoNetError, "无网络"))
        } else {
            ThreadUtils.execute(2, AuthRequestTask(listener))
        }
    }

    /**
     * 创建美颜渲染 module manager
     */
    fun createRenderModuleManager(): IMMRenderModuleManager {
        // Each of the three create methods returns a new instance on every call; nothing is cached
        // here.
        return RenderModuleManagerImpl()
    }

    /**
     * 创建滤镜模块
     */
    fun createFilterModule(): FilterModule {
        return FilterModuleImpl()
    }

    /**
     * 创建美颜模块
     */
    fun createBeautyModule(): IBeautyModule {
        return BeautyModuleImpl()
    }

    /**
     * 打开 sdk 内部控制台 log
     */
    fun openLogcat(path: String? = null) {
        // TextUtils.isEmpty is true for both null and "", so file logging through XLogImpl is set
        // up only for a real path; console logging below is enabled either way.
        if (!TextUtils.isEmpty(path)) {
            XLogImpl.open(true, 0, null, path, "mdlog_")
            // 30 × 10 × 1024 evaluates to 307200.
            XLogImpl.appenderSetMaxFileSize(30 * 10 * 1024)
            MDLog.setLogImp(XLogImpl())
        }
        MDLog.setOpenStackInfo(true)
        MDLog.setConsoleLogOpen(true)
        MDLog.setLevel(0)
    }

    /**
     * 关闭 sdk 内部控制台 log
     */
    fun closeLogcat() {
        MDLog.setConsoleLogOpen(false)
        // Only console output and the level are changed back; the log implementation and
        // stack-info setting from openLogcat stay as they were.
        MDLog.setLevel(7)
    }
}
