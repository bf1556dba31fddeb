/*
 * Signs the user in to Firebase through the Twitter OAuth provider when a button is tapped.
 * onCreate loads the layout, gets the shared FirebaseAuth instance and wires the button to
 * twitter(). twitter() first checks for an auth result still pending from an earlier flow, then
 * starts a new provider sign-in, and only prints the outcomes.
 */
package biz.mellavo.bnetwork.Activities

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import biz.mellavo.bnetwork.R

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.twitter.sdk.android.core.identity.TwitterLoginButton

class SocialMediaLoginActivity : AppCompatActivity() {
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var mTwitterBtn : TwitterLoginButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_media_login)
    val btnTwitter = findViewById<Button>(R.id.btnTwitter)!!

        // Assigned before the click listener is set, so twitter() never reads the lateinit field
        // uninitialised when triggered by the button.
        firebaseAuth = FirebaseAuth.getInstance()

    btnTwitter.setOnClickListener(View.OnClickListener {
        twitter()
    })

    }
    fun twitter() {
        val provider: OAuthProvider.Builder = OAuthProvider.newBuilder("twitter.com")
//        Check if there is any pending result
    val pendingResultTask: Task<AuthResult>? = firebaseAuth.pendingAuthResult
        if (pendingResultTask != null){
            //there is pending result
            pendingResultTask
                .addOnSuccessListener {
                   var credential = it.credential
                    print(credential)
                }
                .addOnFailureListener {
                    print("failed")
                }
        }else{
 print("no pending result")
        }
    // Runs whether or not a pending result was found.
    firebaseAuth
        .startActivityForSignInWithProvider(this, provider.build())
        .addOnSuccessListener {

            // additionalUserInfo can be null, so isNew is a nullable Boolean and prints "null"
            // then.
            var isNew = it.additionalUserInfo?.isNewUser
            print(isNew)
        }.addOnFailureListener { e: Exception? ->
            print(e)
        }

    }

    }
