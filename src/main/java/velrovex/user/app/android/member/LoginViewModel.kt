/*
 * Runs a phone verification flow that ends in a password change, and exposes each step's result as
 * a nullable StateFlow that the UI observes and then resets. The calls must go in order:
 * sendAuthCode stores the number and type, and checkAuthCode reuses them, plus a saved id for
 * types other than "1", and stores the code. changePassword then needs all of these with type "2".
 * Each step runs in viewModelScope, and an exception's message goes to error instead of a result.
 */
package velrovex.user.app.android.member

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import velrovex.user.app.android.data.NewHpCert
import velrovex.user.app.android.data.repository.LoginRepositoryImpl

class LoginViewModel @Inject constructor(private val loginRepository: LoginRepositoryImpl) :
    ViewModel() {
    /**
     * Inputs remembered between steps, so later calls read them here rather than taking them as
     * parameters.
     */
    private val _id: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _number: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _type: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _code: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _mbId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _mbEmail: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _error: MutableStateFlow<String?> = MutableStateFlow(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * Null means no result yet, and the clear functions reset to null so a repeated equal result
     * is seen again.
     */
    private val _sendAuthCode: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val sendAuthCode: StateFlow<Boolean?> = _sendAuthCode.asStateFlow()

    private val _checkAuthCode: MutableStateFlow<NewHpCert?> = MutableStateFlow(null)
    val checkAuthCode: StateFlow<NewHpCert?> = _checkAuthCode.asStateFlow()

    private val _changePassword: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    val changePassword: StateFlow<Boolean?> = _changePassword.asStateFlow()

    fun clearErrorMsg() {
        _error.value = null
    }

    fun clearSendAuthCode() {
        _sendAuthCode.value = null
    }

    fun clearCheckAuthCode() {
        _checkAuthCode.value = null
    }

    fun clearChangePassword() {
        _changePassword.value = null
    }

    /**
     * Resets only the send and check results; error, changePassword and the stored inputs are
     * kept.
     */
    fun clear() {
        _sendAuthCode.value = null
        _checkAuthCode.value = null
    }

    fun saveId(id: String) {
        _id.value = id
    }

    fun clearId() {
        _id.value = null
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun sendAuthCode(phoneNumber: String, type: String) {
        viewModelScope.launch {
            // Stored before the request, so they persist even if the request throws.
            _number.value = phoneNumber
            _type.value = type
            try {
                val res = loginRepository.sendAuthCode(phoneNumber, type)
                _sendAuthCode.emit(res)
            } catch (e: Exception) {
                _error.emit(e.message)
            }
        }
    }

    fun checkAuthCode(code: String) {
        viewModelScope.launch {
            // Without a prior sendAuthCode this returns quietly and nothing is emitted.
            if (_number.value == null || _type.value == null) {
                return@launch
            }
            try {
                _code.value = code
                // Type "1" verifies without an id; any other type needs saveId first, or the call
                // is skipped with nothing emitted.
                if (_type.value == "1") {
                    val res: NewHpCert =
                        loginRepository.checkAuthCode(null, _number.value!!, _type.value!!, code)
                    _checkAuthCode.emit(res)
                } else {
                    if (_id.value == null) {
                        return@launch
                    }
                    Log.d("checkAuthCode", "id: ${_id.value}")
                    val res: NewHpCert =
                        loginRepository.checkAuthCode(_id.value!!, _number.value!!, _type.value!!, code)
                    _checkAuthCode.emit(res)

                }
            } catch (e: Exception) {
                _error.emit(e.message)
            }
        }
    }


    fun changePassword(pw: String, repw: String) {
        viewModelScope.launch {
            // Needs a type "2" send, a saved id and a code; _code is set even when that check
            // threw.
            if (_id.value == null || _number.value == null || _type.value != "2" || _code.value == null) {
                return@launch
            }
            try {
                val res =
                    loginRepository.changePassword(_id.value!!, _number.value!!, _code.value!!, pw, repw)
                _changePassword.emit(res)
            } catch (e: Exception) {
                _error.emit(e.message)
            }
        }
    }
}
