package com.ch999.user

import androidx.appcompat.app.AppCompatActivity

/**
 * The login screen: the privacy gate's fallback page (AgreementManager opens it for pages that
 * need consent). Its form comes with the user module.
 */
class LoginActivity : AppCompatActivity()
