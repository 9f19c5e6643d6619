package app.model2

// The unit row of a stock form is the same bean as LocalConfigStore (same fields).
typealias ProductUnitBean = LocalConfigStore
