package com.ch999.lib.jiujihttp

import app.error.ApiException
import com.ch999.jiujibase.data.FileResultBean
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.util.CookieTools
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import response.converter.GenericResponseConverter
import validation.ResponseCodeValidator
import java.util.concurrent.TimeUnit

/** jiujihttp configured as the app does: stored cookies, envelope converter with the code validator. */
@RunWith(RobolectricTestRunner::class)
class PririlixLogTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
        PririlixLog.init(
            ClientConfig.Builder()
                .enableCookie(true)
                .context(RuntimeEnvironment.getApplication())
                .converter(GenericResponseConverter(BaseGenericResponse::class.java, null, ResponseCodeValidator()))
                .build()
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("shop.server")
        server.shutdown()
    }

    @Test
    fun requestUnwrapsDataAndRejectsErrorCodes() = runBlocking {
        CookieTools.setCookie(RuntimeEnvironment.getApplication(), ".shop.example", "Authorization=t1")
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":{\"filePath\":\"https://img.shop.example/a.jpg\"}}"))
        val ok = PririlixLog.request(FileResultBean::class.java, "https://m.shop.example/web/api/app/getLocation/v1")
            .addParam("lng", 102.5)
            .awaitSuccess()
        assertEquals("https://img.shop.example/a.jpg", ok.getOrThrow().filePath)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/m.shop.example/web/api/app/getLocation/v1?lng=102.5", sent.path)
        assertTrue(sent.getHeader("Cookie")!!.split("; ").contains("Authorization=t1"))

        server.enqueue(MockResponse().setBody("{\"code\":500,\"msg\":\"internal\",\"userMsg\":\"稍后再试\"}"))
        val failed = PririlixLog.request(FileResultBean::class.java, "https://m.shop.example/web/api/x").awaitSuccess()
        val error = failed.exceptionOrNull()
        assertTrue(error is ApiException)
        assertEquals("稍后再试", error!!.message)

        server.enqueue(MockResponse().setResponseCode(502))
        val httpError = PririlixLog.request(FileResultBean::class.java, "https://m.shop.example/web/api/x").awaitSuccess()
        assertEquals("请求失败，请稍后再试", httpError.exceptionOrNull()!!.message)
    }
}
