package spec

/** The request description jiujihttp's builders carry (app.request.RequestSpec). */
typealias RequestSpec = app.request.RequestSpec

typealias BaseRequestSpec = app.request.RequestSpec
