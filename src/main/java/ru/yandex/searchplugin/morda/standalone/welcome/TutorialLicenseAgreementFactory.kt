package ru.yandex.searchplugin.morda.standalone.welcome

/**
 * What the tutorial fragments take as their licenseAgreementFactory: the fragment factory's
 * delegate, whose licenseAgreement provider shows the license agreement.
 */
class TutorialLicenseAgreementFactory(@JvmField val factoryDelegate: TutorialFragmentFactoryDelegate)
