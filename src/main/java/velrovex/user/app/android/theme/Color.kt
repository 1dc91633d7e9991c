package velrovex.user.app.android.theme

import androidx.compose.ui.graphics.Color

// Compose twins of the colour resources of the same names (res/values colors).
val color_262630 = Color(0xFF262630)
val color_EB1701 = Color(0xFFEB1701)
