// Stand-in for the Eltetec offerwall SDK's EltetecKtTicketAuthResultActivity: the screen a KT
// mobile coupon exchange result opens; the stand-in shows nothing.
package com.eltetec.offerwall.ui.ticket.custom.kt;

import androidx.appcompat.app.AppCompatActivity;

public class EltetecKtTicketAuthResultActivity extends AppCompatActivity {
}
