package com.dalsatec.miao

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as its host would (README: the start command); it asserts nothing. Robolectric
 * creates App from the manifest, the launcher entry named by -Dentry (SplashActivity by default)
 * starts, each activity the app starts is started in turn, and the screen in front is printed.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val entry = System.getProperty("entry") ?: "SplashActivity"
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo }
            .first { it.name.endsWith(".$entry") }
        var front: Activity = launch(Class.forName(info.name) as Class<Activity>, launcher)
        repeat(300) {
            waitFor { true }
            started(front)?.let { next -> front = launch(Class.forName(next.component!!.className) as Class<Activity>, next) }
            Thread.sleep(10)
        }
        println("== ${front.javaClass.simpleName}")
        screen(front).filter { it.isNotBlank() }.forEach { println(it) }
    }
}
