/*
 * Menu entry: option and icon ints plus the activity class.
 */
package br.com.lannelin.gamedevstoryhelp.model

import android.support.v7.app.AppCompatActivity

class MenuOption(val option: Int, val icon: Int, val activity: Class<out AppCompatActivity>)
