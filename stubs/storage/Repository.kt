// Stand-in for an unidentified library type that app/messaging/TokenStore (kind 2) only stores.
package storage

interface Repository
