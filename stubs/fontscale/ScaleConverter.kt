// Compose's FontScaleConverter interface under the name the copy implements.
package fontscale

typealias ScaleConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
