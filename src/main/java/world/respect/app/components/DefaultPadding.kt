/*
 * Modifier extensions that give screens 16 dp padding on every side and list items 16 dp across
 * and 8 dp down.
 */
package world.respect.app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.defaultScreenPadding(): Modifier = padding(16.dp)

fun Modifier.defaultItemPadding(): Modifier = padding(horizontal = 16.dp, vertical = 8.dp)
