/*
 * Exercises CosmosBeautySDK under Robolectric against a local HTTP server that serves the
 * temporary folder. The server starts on a free port for each test, and its address goes into the
 * beauty.server property. Callbacks are collected through await, and network loss is simulated by
 * clearing the active network.
 */
package com.galravan.beauty

import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import com.galravan.beauty.model.AuthResult
import com.galravan.beauty.model.BeautySDKInitConfig
import com.galravan.beauty.model.MMRenderFrameParams
import com.galravan.beauty.model.datamode.AbsSourceDataMode
import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.mm.beauty.adjust.FaceAdjuster
import com.mm.beauty.core.ResourceReadyFlag
import com.mm.beauty.effect.StrengthFilter
import com.mm.beauty.face.FaceShapeType
import com.mm.beauty.filter.FilterModuleImpl
import com.mm.beauty.module.BeautyModuleImpl
import com.mm.beauty.storage.BeautyStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.BeautyServerStub
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CosmosBeautySDKTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private val params = MMRenderFrameParams(object : AbsSourceDataMode() {}, ByteArray(0), 720, 1280, 720, 1280, 0)

    @Before
    fun setUp() {
        server = BeautyServerStub.start(0, folder.root)
        System.setProperty("beauty.server", "http://127.0.0.1:${server.address.port}")
        // The flag is process-wide, so a success from an earlier test would otherwise carry over.
        ResourceReadyFlag.ready = null
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Passes start a callback that fills a one-slot queue, then waits up to 10 seconds; a callback
     * that never comes fails the test through the !! on null.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val queue = ArrayBlockingQueue<T>(1)
        start { queue.put(it) }
        return queue.poll(10, TimeUnit.SECONDS)!!
    }

    private fun init(appid: String = "a1") = CosmosBeautySDK.init(context, BeautySDKInitConfig.Builder(appid).setUid("u1").build())

    /**
     * Leaves the connectivity manager with no active network, which the -1006 cases below depend
     * on.
     */
    private fun networkOff() = shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Resolves a path inside the server's folder and creates its parent directories, so the server
     * serves the file at that path.
     */
    private fun file(path: String) = File(folder.root, path).apply { parentFile!!.mkdirs() }

    @Test
    fun initReportsTheLicenceServersAnswer() {
        // Init is expected to copy this package's version 7 and "1.7" into initConfig, as checked
        // below.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply { versionCode = 7; versionName = "1.7" }
        val result = await<AuthResult> { done ->
            CosmosBeautySDK.init(context, BeautySDKInitConfig.Builder("a1").setUid("u1").build(), { done(it) })
        }
        // The test server refuses every licence request with ec 40001 and this message.
        assertEquals("AuthResult(state=false, code=40001, msg='licence refused')", result.toString())
        with(CosmosBeautySDK.initConfig) { assertEquals(listOf("a1", "u1", 7, "1.7"), listOf(appid, uid, userVersionCode, userVersionName)) }
    }

    @Test
    fun authenticationErrors() {
        init()
        // With beauty.server moved under /x, the licence request reaches this file, whose body
        // fails JSON decoding.
        file("x/app/licence/get").writeText("not json")
        System.setProperty("beauty.server", System.getProperty("beauty.server") + "/x")
        assertEquals(-1003, await<AuthResult> { done -> CosmosBeautySDK.requestAuthentication { done(it) } }.code)
        server.stop(0)
        assertEquals(-1002, await<AuthResult> { done -> CosmosBeautySDK.requestAuthentication { done(it) } }.code)
        // With no network the callback runs before requestAuthentication returns, so a plain
        // variable holds the code without await.
        networkOff()
        var code = 0
        CosmosBeautySDK.requestAuthentication { code = it.code }
        assertEquals(-1006, code)
    }

    @Test
    fun prepareBeautyResourceCachesOnlySuccess() {
        val results = mutableListOf<Boolean>()
        // Preparation fails for an empty app id and succeeds otherwise, yet the third init reports
        // true because success is cached; each callback arrives before init returns.
        for (appid in listOf("", "a1", "")) {
            CosmosBeautySDK.init(context, BeautySDKInitConfig.Builder(appid).build(), null, { results += it })
        }
        // Without a network, prepareBeautyResource reports false despite the cached success.
        networkOff()
        CosmosBeautySDK.prepareBeautyResource { results += it }
        assertEquals(listOf(false, true, true, false), results)
    }

    @Test
    fun prepareFilterResourceDownloadsThePackage() {
        // The package is served at the FilterResource path and is then expected byte for byte in
        // files/filter.
        val resource = file(Constants.NetAction.FilterResource).apply { writeText("pkg") }
        assertEquals(true, await { done -> CosmosBeautySDK.prepareFilterResource(context) { done(it) } })
        assertEquals("pkg", File(context.filesDir, "filter").readText())
        // Once the file is gone the server answers 404, so the task reports false.
        resource.delete()
        assertEquals(false, await { done -> CosmosBeautySDK.prepareFilterResource(context) { done(it) } })
    }

    @Test
    fun renderModuleManagerRendersRegisteredModules() {
        init()
        val manager = CosmosBeautySDK.createRenderModuleManager()
        manager.registerModule(CosmosBeautySDK.createFilterModule())
        val beauty = CosmosBeautySDK.createBeautyModule() as BeautyModuleImpl
        val filter = StrengthFilter()
        val filterModule = (CosmosBeautySDK.createFilterModule() as FilterModuleImpl).apply { this.filter = filter; strength = 0.6f }
        manager.registerModule(beauty)
        manager.registerModule(filterModule)
        // The output id equals the input 42 here.
        assertEquals(42, manager.renderFrame(42, params))
        // Both the beauty module and the filter got the whole frame at 720 by 1280.
        for (it in listOf(beauty, filter)) assertEquals(listOf(42, 720, 1280), listOf(it.textureId, it.width, it.height))
        assertEquals(0.6f, filter.strength)
        manager.unRegisterModule(filterModule)
        // Once unregistered, the filter module is off the path: the beauty module gets 43 while
        // the filter keeps 42.
        assertEquals(43, manager.renderFrame(43, params))
        assertEquals(listOf(43, 42), listOf(beauty.textureId, filter.textureId))
    }

    @Test
    fun beautyModuleHoldsItsValues() {
        init()
        val beauty = CosmosBeautySDK.createBeautyModule() as BeautyModuleImpl
        val adjuster = FaceAdjuster()
        beauty.setFaceAdjustController(adjuster)
        beauty.setValue(SimpleBeautyType.SKIN_SMOOTH, 0.5f)
        beauty.setValue(FaceShapeType.NOSE_SIZE, 0.3f)
        beauty.setValue(SimpleBeautyType.EYE_ENLARGING, 0.2f)
        beauty.setValue(SimpleBeautyType.CHEEK_THINNESS, 0.4f)
        // Simple types and face shape types share one map keyed by their strings.
        assertEquals(mapOf("skin_smooth" to 0.5f, "nose_size" to 0.3f, "eye_enlarging" to 0.2f, "cheek_thinness" to 0.4f), beauty.beautyValues)
        // Eye and cheek values also reach the attached FaceAdjuster.
        assertEquals(listOf(0.2f, 0.4f), listOf(adjuster.eyeStrength, adjuster.cheekStrength))
    }

    @Test
    fun beautyModulePassesTheInputOnWhenOff() {
        init()
        // With key_log_state stored false before a second init, the beauty module is passed over:
        // it keeps texture 0 while the filter still gets 42.
        BeautyStorage.preferences.edit().putBoolean("key_log_state", false).commit()
        init()
        val manager = CosmosBeautySDK.createRenderModuleManager()
        val beauty = CosmosBeautySDK.createBeautyModule() as BeautyModuleImpl
        val filter = StrengthFilter()
        manager.registerModule(beauty)
        manager.registerModule((CosmosBeautySDK.createFilterModule() as FilterModuleImpl).apply { this.filter = filter })
        assertEquals(42, manager.renderFrame(42, params))
        assertEquals(listOf(0, 42), listOf(beauty.textureId, filter.textureId))
    }

    @Test
    fun logcatWritesWhileOpen() {
        networkOff()
        // console counts CosmosBeautySDK logcat lines that mention -1006; written counts the -1006
        // occurrences in every file under the temporary folder.
        val console = { ShadowLog.getLogsForTag("CosmosBeautySDK").count { "-1006" in it.msg } }
        val written = { folder.root.walk().filter { it.isFile }.joinToString { it.readText() }.split("-1006").size - 1 }
        CosmosBeautySDK.openLogcat(null)
        init()
        // Init without a network logs its -1006 result to the console only.
        assertEquals(listOf(1, 0), listOf(console(), written()))
        // Giving a folder adds file output, so the next result goes to both.
        CosmosBeautySDK.openLogcat(folder.root.path + "/logs")
        CosmosBeautySDK.requestAuthentication(null)
        assertEquals(listOf(2, 1), listOf(console(), written()))
        // After closeLogcat nothing is logged to either.
        CosmosBeautySDK.closeLogcat()
        CosmosBeautySDK.requestAuthentication(null)
        assertEquals(listOf(2, 1), listOf(console(), written()))
    }
}
