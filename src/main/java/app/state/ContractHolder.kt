package app.state

import app.action.BaseEvent
import app.renew.model.LocalContract

/**
 * @FileName ContractHolder.kt
 */
class ContractHolder(var contract:LocalContract) : BaseEvent
